/*
 * Builds a new DirectDI on every call from the DI container and context of the running application
 * instance.
 */
package com.aldevia.main.providers;

import com.aldevia.main.AldeViaApp;

import org.kodein.di.DIContainer;
import org.kodein.di.DIContext;
import org.kodein.di.DirectDI;
import org.kodein.di.internal.DirectDIImpl;

public class DIProvider {
    public DirectDI getDirectDI() {
        AldeViaApp instance = AldeViaApp.Companion.getAppInstance();
        DIContainer container = instance.getDi().getContainer();
        DIContext diContext = instance.getDi().getDiContext();
        return new DirectDIImpl(container, diContext);
    }
}
