/*
 * Supplies the Android app's version name and service base URLs to shared code through AppConfig.
 * Each URL is the result of ServerSetting.base applied to a default address.
 */
package com.aldevia.main.multiplatform

import com.aldevia.common.app.AppConfig

class AndroidAppConfig : AppConfig{
    override val versionName: String = "10.1"
    override val dataServiceUrl: String = com.aldevia.main.consts.ServerSetting.base("https://dataservice.courtvideo.example/")
    override val globalCommUrl: String = com.aldevia.main.consts.ServerSetting.base("https://comm.courtvideo.example/")
    override val userHomeUrl: String = com.aldevia.main.consts.ServerSetting.base("https://my.courtvideo.example/")
    override val aldeViaHomeUrl: String = com.aldevia.main.consts.ServerSetting.base("https://web.courtvideo.example/")
}
