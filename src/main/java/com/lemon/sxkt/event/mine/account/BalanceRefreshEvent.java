/*
 * Holds a balance as an int, fixed by the constructor and exposed only through getBalance, with no
 * setter.
 */
package com.lemon.sxkt.event.mine.account;

import java.io.Serializable;

/**
 * 刷新余额
 */
public class BalanceRefreshEvent implements Serializable {
    private int balance;

    public int getBalance() {
        return balance;
    }

    public BalanceRefreshEvent(int balance) {
        this.balance = balance;
    }
}
