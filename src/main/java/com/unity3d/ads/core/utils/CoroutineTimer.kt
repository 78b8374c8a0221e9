/*
 * Member-free interface that the caller registers for the diagnostic event repository.
 */
package com.unity3d.ads.core.utils

interface CoroutineTimer
