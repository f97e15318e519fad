/*
 * Enum of VM states, each tagged with a fixed Int code so a state can be found from its number.
 */
package com.aldevia.common.entities.orchestrator

enum class VMStates(val value: Int) {

    None(-1),
    Defined(0),

    Scheduled(100),
    Allocating(101),
    Allocated(102),
    Deallocating(103),
    Deallocated(104),
    Deleted(105),
    DeletedAfterApplicationPostProdError(106),
    DeallocatingSoon(107),
    Killed(108),
    Reused(109),

    ActivityStarting(200),
    ApplicationActive(301),
    ApplicationPostProd(302),
    ApplicationReadyForDeallocation(303),


    ;

    companion object {
        /**
         * Linear scan over all constants; a null or unknown code returns null, so 302 gives
         * ApplicationPostProd but 999 gives null.
         */
        fun getVMState(number: Int?): VMStates? {
            return values().firstOrNull { number == it.value }
        }
    }
}
