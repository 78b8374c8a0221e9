/*
 * Implements LegacyUserConsentRepository by keeping the legacy consent data source it receives.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource

class AndroidLegacyUserConsentRepository(val dataSource: LegacyUserConsentDataSource) : LegacyUserConsentRepository
