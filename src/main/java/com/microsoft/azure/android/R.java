package com.microsoft.azure.android;

public final class R {
    private R() {}
}
