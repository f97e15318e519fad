package com.aldevia.main.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, used by GlideRequests.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
