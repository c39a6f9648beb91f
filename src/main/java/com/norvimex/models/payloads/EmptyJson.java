/*
 * A class with no fields or methods, so its instances carry no state.
 */
package com.norvimex.models.payloads;

public class EmptyJson{
}
