/*
 * Holds no state, but AppComponentImpl's builder still requires an instance before it will build.
 */
package com.norvimex.di;

public final class NetworkModule {

}
