package com.lemon.sxkt.event.learn;

import java.io.Serializable;

/**
 * 信息列表点击ebook
 */

public class LearnEbookEvent implements Serializable {
}
