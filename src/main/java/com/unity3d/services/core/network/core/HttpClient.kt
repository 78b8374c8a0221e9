/*
 * Member-free interface that the caller registers for the ad viewer request use case.
 */
package com.unity3d.services.core.network.core

interface HttpClient
