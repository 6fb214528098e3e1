/*
 * Declares a class in the adapter package with no fields or methods.
 */
package com.renvanor.pfml.ui.adapter;

public class NewsAdapter  {
}
