/*
 * Implements MediationRepository and keeps the mediation data source passed in.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.MediationDataSource

class AndroidMediationRepository(val dataSource: MediationDataSource) : MediationRepository
