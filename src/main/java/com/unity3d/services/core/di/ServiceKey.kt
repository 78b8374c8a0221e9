package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Names a service by a name and its type; two keys are equal when both are.
 */
data class ServiceKey(val name: String, val instanceClass: KClass<*>)
