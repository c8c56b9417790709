package network

import okhttp3.Interceptor

/** One interceptor of the app's HTTP clients. */
class InterceptorWrapper(@JvmField val interceptor: Interceptor)
