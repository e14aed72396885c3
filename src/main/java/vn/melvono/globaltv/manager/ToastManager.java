/*
 * Declares an empty class with no fields or methods.
 */
package vn.melvono.globaltv.manager;

public class ToastManager {

}
