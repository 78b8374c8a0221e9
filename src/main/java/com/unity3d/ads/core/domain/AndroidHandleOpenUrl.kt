/*
 * Implements HandleOpenUrl around the Context that the module was started with.
 */
package com.unity3d.ads.core.domain

import android.content.Context

class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl
