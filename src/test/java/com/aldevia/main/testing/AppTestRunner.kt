package com.aldevia.main.testing

import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.server.StubServer

/**
 * Robolectric with the stand-in server of stubs/ running on 127.0.0.1 and the app pointed at it (the
 * aldevia.server setting, read when the Application starts). The server's classes are shared with the tests
 * (not reloaded in Robolectric's sandbox), so a test reaches the same [server] the app talks to. Like the system,
 * it starts the content providers of the manifest (androidx.startup starts WorkManager) before each test, and the
 * device's video decoder is in the codec list of each (VideoDecoder.kt; ExoPlayer keeps the list it first reads), the
 * phone is on a connected, validated network (Network.kt), its data folder has a size (Storage.kt), and it trusts the server's https certificate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server").doNotAcquirePackage("com.google.gson")
            // One server: a test's AppTestRunner.server is this class's own, not a second copy loaded in the sandbox.
            .doNotAcquireClass(AppTestRunner::class.java.name).doNotAcquireClass(Companion::class.java.name).build()

    /** Runs each test after the content providers start, inside the sandbox (see Providers.kt). */
    override fun getHelperTestRunner(bootstrappedTestClass: Class<*>): HelperTestRunner =
        object : HelperTestRunner(bootstrappedTestClass) {
            override fun methodInvoker(method: FrameworkMethod, test: Any): Statement {
                val invoker = super.methodInvoker(method, test)
                val install = bootstrappedTestClass.classLoader.loadClass("com.aldevia.main.testing.ProvidersKt").getMethod("installProviders")
                val decoder = bootstrappedTestClass.classLoader.loadClass("com.aldevia.main.testing.VideoDecoderKt").getMethod("installVideoDecoder")
                val network = bootstrappedTestClass.classLoader.loadClass("com.aldevia.main.testing.NetworkKt").getMethod("installNetwork")
                val storage = bootstrappedTestClass.classLoader.loadClass("com.aldevia.main.testing.StorageKt").getMethod("installStorage")
                return object : Statement() {
                    override fun evaluate() {
                        decoder.invoke(null)
                        network.invoke(null)
                        storage.invoke(null)
                        install.invoke(null)
                        invoker.evaluate()
                    }
                }
            }
        }

    companion object {
        @JvmStatic
        val server: StubServer by lazy {
            StubServer.start(0).also { System.setProperty("aldevia.server", it.baseUrl()); trust(it.certificate()) }
        }

        /** The phone trusts the stand-in's https certificate beside the system's, as a device trusts an installed one. */
        private fun trust(certificate: java.security.cert.Certificate) {
            val store = java.security.KeyStore.getInstance(java.io.File(System.getProperty("java.home"), "lib/security/cacerts"), "changeit".toCharArray())
            store.setCertificateEntry("stand-in", certificate)
            val trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            val tls = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, trust.trustManagers, null) }
            javax.net.ssl.SSLContext.setDefault(tls)
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        }
    }

    init {
        server
        // The phone's window manager places a window by its gravity at the size it asks (a dialog centred); without this
        // Robolectric puts every window at the top left.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        // The phone's platform always has a default crash handler; without one the crash SDK ends the whole test JVM
        // (exit code 10) on an exception in a background thread. Here such an exception is printed instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught exception in thread ${t.name}:"); e.printStackTrace() }
        }
        // A phone's HTTP stack sends PATCH (a court's bookmark goes out so); the JVM's refuses it unless listed.
        java.net.HttpURLConnection.getFollowRedirects() // the class is initialised: its method list is there
        val methods = java.net.HttpURLConnection::class.java.getDeclaredField("methods")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").run { isAccessible = true; get(null) as sun.misc.Unsafe }
        val base = unsafe.staticFieldBase(methods)
        @Suppress("UNCHECKED_CAST") val known = unsafe.getObject(base, unsafe.staticFieldOffset(methods)) as Array<String>
        if ("PATCH" !in known) unsafe.putObject(base, unsafe.staticFieldOffset(methods), known + "PATCH")
    }
}
