/*
 * Holds a state's name, which stays reassignable, and its abbreviation.
 */
package com.renlelia.renlelia.model.response

data class StateModel(
    var stateName: String,
    val stateAbbreviation: String
)
