package com.aldevia.main.multiplatform

import com.aldevia.common.app.AppConfig

/**
 * All values are constants, and every service URL ends with a slash.
 */
class AndroidAppConfig : AppConfig{
    override val versionName: String? = "10.1"
    override val dataServiceUrl: String = "https://dataservice.courtvideo.example/"
    override val globalCommUrl: String = "https://comm.courtvideo.example/"
    override val userHomeUrl: String = "https://my.courtvideo.example/"
    override val aldeViaHomeUrl: String = "https://web.courtvideo.example/"
}
