/*
 * Implements CampaignRepository by holding the GetSharedDataTimestamps it is constructed with.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.domain.GetSharedDataTimestamps

class AndroidCampaignRepository(val sharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository
