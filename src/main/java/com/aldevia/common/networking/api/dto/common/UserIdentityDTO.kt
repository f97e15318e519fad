/*
 * Decodes a user identity payload with kotlinx.serialization and converts it into the UserIdentity
 * entity through map(). Every field is nullable, so values absent from the payload still decode.
 * The top-level map() copies scalar fields unchanged and delegates to the nested DTOs' map() for
 * activation and location.
 */
package com.aldevia.common.networking.api.dto.common

import com.aldevia.common.entities.common.AccountActivation
import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.entities.common.UserLocation
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

@Serializable
data class UserIdentityDTO(
	val accountActivation: AccountActivationDTO?,
	val firstName: String?,
	val id: Long?,
	val internal: Boolean?,
	val lastName: String?,
	val location: UserLocationDTO?,
	val picture: String?,
	val type: String?,
	val userName: String?
) : KMMMappable<UserIdentity> {

	/**
	 * A null or empty birthday skips parsing and maps to null, and so does a birthday for which
	 * validateAndParse returns null, because the result is chained with safe calls.
	 */
	@Serializable
	data class AccountActivationDTO(
		val activationEmail: String?,
		val activationParentEmail: String?,
		val birthday: String?,
		val isActivatedByParents: Boolean?,
		val isActivatedByUser: Boolean?
	) : KMMMappable<AccountActivation> {

		// Birthday is sent as a date string; the entity keeps it as UTC unix millis
		override fun map(): AccountActivation =
			AccountActivation(
				activationEmail,
				activationParentEmail,
				if (birthday.isNullOrEmpty()) null else DateFormat.validateAndParse(birthday)
					?.utc?.unixMillisLong,
				isActivatedByParents,
				isActivatedByUser
			)
	}

	@Serializable
	data class UserLocationDTO(
        val cityName: String?,
        val countryName: String?,
        val stateName: String?
    ) : KMMMappable<UserLocation> {

      /**
       * Copies the three location names unchanged, with no validation or defaults.
       */
      override fun map(): UserLocation =
			UserLocation(
                cityName = cityName,
                countryName = countryName,
                stateName = stateName
			)
	}

	/**
	 * A missing accountActivation or location becomes null in the entity rather than an empty
	 * object.
	 */
	override fun map(): UserIdentity =
		UserIdentity(
			accountActivation = accountActivation?.map(),
			firstName = firstName,
			id = id,
			internal = internal,
			lastName = lastName,
			location = location?.map(),
			picture = picture,
			type = type,
			userName = userName
		)
}
