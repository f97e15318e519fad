/*
 * Fixed key-point choices exposed through ISimpleEnum. Each entry gives a display name and uses
 * its ordinal as its value.
 */
package com.aldevia.main.models.session.event.filter

import androidx.annotation.StringRes
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.consts.enums.ISimpleEnum

enum class KeyPoint
(private var name_: String) : ISimpleEnum {
	BEGINNING("0:0"),
	ENDING("30:30"),
	DECISIVE(R.string.scoreboard_key_points_decisive),
	GAME(R.string.scoreboard_key_points_game_points),
	BREAK(R.string.scoreboard_key_points_break_points),
	DEUCE(R.string.scoreboard_key_points_deuce_points);

	// Resource-based entries resolve their text once, when the enum initializes; with no app
	// context the name is empty.
	constructor(@StringRes resourceNameId: Int) : this(AldeViaApp.context?.getString(resourceNameId)
		?: "")

	override fun getName(): String = name_

	override fun getValue(): Int = ordinal
}
