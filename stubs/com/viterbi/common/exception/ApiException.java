// Stand-in for the maker's base library: the error a failed request is reported with.
package com.viterbi.common.exception;

public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause == null ? "未知错误" : (cause.getMessage() == null ? cause.toString() : cause.getMessage()), cause);
    }
}
