// Stand-in for the Kuaishou ad SDK (not served by any registry): marks an int that names an extra reward type.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
