/*
 * A reply without the success key reads as false, because the field is a primitive boolean left at
 * its default.
 */
package com.norvimex.models.responses;

/**
 * Reply of the calls that only report whether they worked.
 */
public class SuccessModel {

    private boolean success;

    public boolean isSuccess(){
        return success;
    }

    @Override
    public String toString(){
        return "SuccessModel{" +
                "success = '" + success + '\'' +
                "}";
    }
}
