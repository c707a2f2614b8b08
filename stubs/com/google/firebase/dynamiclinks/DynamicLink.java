// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.DynamicLink): the link
// builder and its parameter objects.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /**
         * Ignored in this stub, unlike Firebase, which adds these parameters to the link.
         */
        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        /** Fails when the link or the domain prefix is missing. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("Link and domain URI prefix are required"));
            }
            // Unlike Firebase's service call, the link is built locally: the domain prefix with
            // the deep link as its "link" query parameter, not shortened.
            Uri uri = Uri.parse(domainUriPrefix).buildUpon()
                    .appendQueryParameter("link", link.toString()).build();
            return Tasks.forResult(new ShortDynamicLink(uri));
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public Builder(String packageName) {
            }

            public Builder setMinimumVersion(int minimumVersion) {
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        private IosParameters() {
        }

        public static final class Builder {
            public Builder(String bundleId) {
            }

            public Builder setMinimumVersion(String minimumVersion) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }

    public static final class SocialMetaTagParameters {
        private SocialMetaTagParameters() {
        }

        public static final class Builder {
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setDescription(String description) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }
}
