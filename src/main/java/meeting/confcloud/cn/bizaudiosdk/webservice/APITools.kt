/*
 * Builds an APIService from a base URL taken from SDKTools, Gson conversion, RxJava2 call
 * adaptation and an OkHttp client. The client has 30-second connect, read and write timeouts plus
 * a logging interceptor. Each getApiService call creates a new Retrofit and a new client.
 */
package meeting.confcloud.cn.bizaudiosdk.webservice

import android.content.Context

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.util.concurrent.TimeUnit

import meeting.confcloud.cn.bizaudiosdk.tools.SDKTools

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APITools {
    fun getApiService(context: Context): APIService {
        // Retrofit's build throws IllegalArgumentException unless this URL ends with a slash.
        val baseUrl = SDKTools.getBaseUrl(context)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(APIService::class.java)
    }

    /**
     * Computed getter, so every read builds a fresh client and nothing is cached.
     */
    val okHttpClient: OkHttpClient
        get() {
            val okHttpBuilder = OkHttpClient.Builder()
            okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
            okHttpBuilder.readTimeout(30, TimeUnit.SECONDS)
            okHttpBuilder.writeTimeout(30, TimeUnit.SECONDS)
            okHttpBuilder.addInterceptor(LoggerInterceptor(true))
            return okHttpBuilder.build()
        }
}
