/*
 * Implements DeveloperConsentRepository and holds the consent data source it is given.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource

class AndroidDeveloperConsentRepository(val dataSource: DeveloperConsentDataSource) : DeveloperConsentRepository
