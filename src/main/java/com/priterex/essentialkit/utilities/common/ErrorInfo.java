/*
 * Immutable error report: a code from any enum and a readable description.
 */
package com.priterex.essentialkit.utilities.common;

public class ErrorInfo
{
    public final Enum<?> code;
    public final String description;

    public ErrorInfo(Enum<?> code, String description)
    {
        this.code           = code;
        this.description    = description;
    }
}
