/*
 * Callback through which the email list adapter reports the tapped email name.
 */
package cn.priridex.vcpro.module.login.activity

interface AdEmailNameClick {
    fun clickEmailname(emailName : String)
}
