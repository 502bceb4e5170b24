/*
 * Empty public class with no fields or methods; it holds no state.
 */
package com.briviza.poetry.loginmodule;

public class LoginModule {
}
