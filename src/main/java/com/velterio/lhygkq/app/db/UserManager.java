/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.velterio.lhygkq.app.db;

public class UserManager {
}
