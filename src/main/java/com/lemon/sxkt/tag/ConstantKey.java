package com.lemon.sxkt.tag;

/**
 * 常量Key CostantKey.java
 */
public class ConstantKey {

	/**
	 * Values are case-sensitive, and exam_Offline is a separate key from exam.
	 */
	public static final String progress="progress";//进度条

	public static final String meeting="meeting";//会议直播

	public static final String ispace="ispace";//海岛空间

	public static final String test="test";//每周一测

	public static final String exam="exam";//  在线考试

	public static final String exam_Offline="exam_Offline";//  离线在线考试

	public static final String bbs="bbs";//话题互动

}
