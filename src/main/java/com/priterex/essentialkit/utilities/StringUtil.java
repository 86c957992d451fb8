/*
 * Small string helpers for null-or-empty checks and for dropping a file extension.
 */
package com.priterex.essentialkit.utilities;

public class StringUtil
{
    public static boolean isNullOrEmpty(String value)
    {
        return value == null || value.isEmpty();
    }

    public static String getFileNameWithoutExtension(String fileName)
    {
        // Cuts at the last dot: "a.b.png" gives "a.b", and a name with no dot comes back whole.
        int extensionStart = fileName.lastIndexOf('.');
        return extensionStart == -1 ? fileName : fileName.substring(0, extensionStart);
    }
}
