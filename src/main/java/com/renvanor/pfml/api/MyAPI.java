/*
 * Empty interface in the api package that declares no methods.
 */
package com.renvanor.pfml.api;

public interface MyAPI {
}
