/*
 * Checked exception with no added fields, built with or without a message.
 */
package vn.torratro.android.common.exception;

public class CommonException extends Exception {
    public CommonException() {
    }

    public CommonException(String message) {
        super(message);
    }
}
