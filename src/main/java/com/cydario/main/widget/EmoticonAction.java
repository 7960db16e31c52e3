/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.cydario.main.widget;

public interface EmoticonAction {
}
