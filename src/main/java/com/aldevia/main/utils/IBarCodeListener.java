/*
 * Callback that receives the text of a scanned bar code.
 */
package com.aldevia.main.utils;

public interface IBarCodeListener {
    void onCodeScanned(String code);
}
