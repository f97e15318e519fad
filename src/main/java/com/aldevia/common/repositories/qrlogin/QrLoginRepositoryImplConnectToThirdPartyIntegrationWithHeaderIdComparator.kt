/*
 * Orders third-party integrations by integrationId, ascending, through compareValues, so a null id
 * sorts ahead of any non-null id.
 */
package com.aldevia.common.repositories.qrlogin

import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration

import java.util.Comparator

import kotlin.comparisons.compareValues

class QrLoginRepositoryImplConnectToThirdPartyIntegrationWithHeaderIdComparator :
    Comparator<UserThirdPartyIntegration> {
    override fun compare(
        first: UserThirdPartyIntegration,
        second: UserThirdPartyIntegration
    ): Int = compareValues(first.integrationId, second.integrationId)
}
