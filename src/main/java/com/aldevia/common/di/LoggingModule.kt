/*
 * Declares a Kodein module binding Logger to a ConsoleLogger, built lazily once and then shared by
 * every resolution.
 */
package com.aldevia.common.di

import com.aldevia.common.logging.ConsoleLogger
import com.aldevia.common.logging.Logger

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/** DI module for Logger. */
val loggingModule: DI.Module = DI.Module("LoggingModule") {
    bind<Logger>() with singleton { ConsoleLogger() }
}
