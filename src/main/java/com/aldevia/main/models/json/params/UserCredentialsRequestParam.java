/*
 * Declares an empty parameter type that has no fields or methods.
 */
package com.aldevia.main.models.json.params;

public class UserCredentialsRequestParam {
}
