package com.aldevia.common.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.singleton

val commonRepositoriesModule: DI.Module =
    DI.Module("commonRepositoriesModule") {

        // Each singleton is built lazily on first retrieval, and that same instance is then
        // returned for the life of the DI container.
        bind<Any>() with singleton { repository1() }
        bind<Any>() with singleton { repository2() }
        bind<Any>() with singleton { repository3() }
        bind<Any>() with singleton { repository4() }
        bind<Any>() with singleton { repository5() }
        bind<Any>() with singleton { repository6() }
        bind<Any>() with singleton { repository7() }
        bind<Any>() with singleton { repository8() }
        bind<Any>() with singleton { repository9() }
        bind<Any>() with singleton { repository10() }
        bind<Any>() with singleton { repository11() }
        bind<Any>() with singleton { repository12() }
        bind<Any>() with singleton { repository13() }
        bind<Any>() with singleton { repository14() }
        bind<Any>() with singleton { repository15() }
        bind<Any>() with singleton { repository16() }
        bind<Any>() with singleton { repository17() }
        bind<Any>() with singleton { repository18() }

        // A factory runs on every retrieval, so each call yields a fresh instance built from the
        // given argument and nothing is cached.
        bind<Any>() with factory { argument: Any -> repositoryFactory(argument) }
    }
