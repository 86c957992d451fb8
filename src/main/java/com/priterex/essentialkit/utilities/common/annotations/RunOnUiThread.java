package com.priterex.essentialkit.utilities.common.annotations;

/** Marks a method that the caller runs on the UI thread. */
public @interface RunOnUiThread
{
}
