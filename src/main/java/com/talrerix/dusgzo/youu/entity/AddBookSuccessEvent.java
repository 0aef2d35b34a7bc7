/*
 * Carries one boolean result of adding a book; the setter returns the same instance so calls can
 * chain.
 */
package com.talrerix.dusgzo.youu.entity;

public class AddBookSuccessEvent {
    private boolean isSuccess;
    public AddBookSuccessEvent(boolean isSuccess){
        this.isSuccess=isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public AddBookSuccessEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}
