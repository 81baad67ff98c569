package com.kwad.components.ad.e.b;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.video.g;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.g.b;
import com.kwad.sdk.core.response.a.d;
import com.kwad.sdk.core.response.a.f;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.kwai.c;
import com.kwad.sdk.utils.ac;
import com.kwad.sdk.utils.h;
import com.kwad.sdk.utils.k;

public final class a {

    private AdTemplate a_4;
    private final AdInfo k_2;
    private boolean e;
    private boolean i = false;
    private boolean j;
    private boolean f_3;
    private KsAdVideoPlayConfig l;

    private Context g;
    private DetailVideoView c;
    private com.kwad.components.core.widget.kwai.b b_3;
    private com.kwad.components.core.video.b d_3;
    private com.kwad.components.core.video.h h;

    private final b m = new b() {
        @Override
        public final void b() {
            a.this.d();
        }

        @Override
        public final void m_() {
            a.this.c();
        }
    };

    private h.a n = new h.a() {
        @Override
        public final void a() {
            a.this.j = false;
            a.this.b(false);
        }

        @Override
        public final void b() {

        }
    };

    public a(@NonNull AdTemplate adTemplate,
             @NonNull com.kwad.components.core.widget.kwai.b container,
             @NonNull DetailVideoView videoView,
             @Nullable KsAdVideoPlayConfig playConfig) {
        this.a_4 = adTemplate;
        this.b_3 = container;
        k_2 = d.i(adTemplate);
        // A sound value of 0 falls back to the ad's own sound setting.
        if ((playConfig instanceof KSAdVideoPlayConfigImpl) && ((KSAdVideoPlayConfigImpl) playConfig).getVideoSoundValue() != 0) {
            this.e = playConfig.isVideoSoundEnable();
        } else {
            this.e = com.kwad.sdk.core.response.a.a.ay(k_2);
        }
        this.l = playConfig;
        g = videoView.getContext();
        this.c = videoView;
        d_3 = new com.kwad.components.core.video.b(videoView);

        if (playConfig != null) {
            // If isNoCache throws, the error is logged and i stays false.
            try {
                i = playConfig.isNoCache();
            } catch (Throwable e) {
                com.kwad.sdk.core.d.b.b(e);
            }
        }

        h = new com.kwad.components.core.video.h() {
            @Override
            public final void a(int w, int h) {
                super.a(w, h);
                com.kwad.components.core.i.a.a().b(adTemplate, w, h);
            }
        };
        d_3.a(h);
        g();
        this.d_3.a(new c.e() {
            @Override
            public void a(c player) {
                // Playback starts here only when h() allows autoplay and b_3.a() is true.
                if (a.this.h() && a.this.b_3.a()) {
                    com.kwad.sdk.contentalliance.kwai.kwai.a VideoParams = com.kwad.sdk.contentalliance.kwai.kwai.a.a(a.this.a_4);
                    a.this.d_3.a(VideoParams);
                    a.this.d_3.d();
                }
            }
        });
    }

    /**
     * 是否开启声音
     *
     * @param soundEnabled 配置的声音开关
     * @return 是否开启声音
     */
    private boolean a(boolean soundEnabled) {
        // A disabled sound setting always stays off.
        if (!soundEnabled) {
            return false;
        }
        if (!com.kwad.sdk.core.config.d.Z()) {
            return !com.kwad.components.core.l.b.a(g).b()
                    ? com.kwad.components.core.l.b.a(g).a(false)
                    : !com.kwad.components.core.l.b.a(g).a();
        } else {
            // Once j is true it stays true until n clears it and mutes playback.
            this.j = this.j
                    || com.kwad.components.core.l.b.a(g).a(true);
            return this.j;
        }
    }

    private void b(boolean soundOn) {
        d_3.a(soundOn ? 1.0F : 0.0F, soundOn ? 1.0F : 0.0F);
    }

    private void g() {
        com.kwad.sdk.contentalliance.kwai.kwai.b dataSource = new com.kwad.sdk.contentalliance.kwai.kwai.b.a(a_4)
                .a(d.k(a_4))
                .b(f.b(d.j(a_4)))
                .a(a_4.mVideoPlayerStatus)
                .a(i)
                .a(com.kwad.sdk.contentalliance.kwai.kwai.a.a(a_4))
                .a();

        d_3.a(dataSource, true, true, c);
        // Volume is applied before the autoplay check, so the mute state holds even when playback
        // does not start.
        b(a(e));
        if (!h()) {
            return;
        }

        d_3.c();
        // n is registered only on the autoplay path, and b() unregisters it.
        com.kwad.components.core.l.b.a(g).a(n);
    }

    /**
     * After f() sets f_3, this always returns true. Otherwise the config's play type decides, and
     * type 3 never autoplays.
     */
    private boolean h() {
        if (f_3) {
            return true;
        }

        if (l instanceof KSAdVideoPlayConfigImpl) {
            if (((KSAdVideoPlayConfigImpl) l).getVideoAutoPlayType() == 1) {
                return ac.b(g);
            }

            if (((KSAdVideoPlayConfigImpl) l).getVideoAutoPlayType() == 2) {
                return ac.c(g);
            }

            if (((KSAdVideoPlayConfigImpl) l).getVideoAutoPlayType() == 3) {
                return false;
            }

            // A non-zero data-flow value returns here and skips the ad-level flags below.
            if (((KSAdVideoPlayConfigImpl) l).getDataFlowAutoStartValue() != 0) {
                return ac.c(g)
                        || (((KSAdVideoPlayConfigImpl) l).isDataFlowAutoStart()
                        && ac.d(g));
            }
        }

        if (com.kwad.sdk.core.response.a.a.az(k_2) && ac.b(g)) {
            return true;
        }
        return com.kwad.sdk.core.response.a.a.aA(k_2) && ac.c(g);
    }

    public final void a() {
        k.c(a_4);
        // g() runs again only when d_3.a() returns null, so the data source is not rebuilt
        // needlessly.
        if (this.d_3.a() == null) {
            this.g();
        }
        if (this.h() && this.b_3.a()) {
            com.kwad.sdk.contentalliance.kwai.kwai.a VideoParams = com.kwad.sdk.contentalliance.kwai.kwai.a.a(this.a_4);
            this.d_3.a(VideoParams);
            this.d_3.d();
        }

        // m is registered here and removed in b(), so the two calls must be paired.
        b_3.a(m);
    }

    @MainThread
    public final void a(g g) {
        if (g == null) {
            return;
        }

        d_3.a(g);
    }

    public final void b() {
        k.a(a_4);
        b_3.b(m);
        d_3.g();
        com.kwad.components.core.l.b.a(g).b(n);
    }

    @MainThread
    public final void b(g g) {
        if (g == null) {
            return;
        }

        d_3.b(g);
    }

    public final void c() {
        // Volume is re-evaluated every time this runs.
        b(a(e));
        if (!h()) {
            return;
        }

        d_3.e();
    }

    public final void d() {
        d_3.f();
    }

    @MainThread
    public final void e() {
        if (d_3 != null) {
            d_3.k();
            d_3.g();
        }
    }

    public final void f() {
        // f_3 is never reset, so after this call h() always returns true.
        f_3 = true;
        if (b_3.a()) {
            k.b(a_4);
            com.kwad.sdk.contentalliance.kwai.kwai.a VideoParams = com.kwad.sdk.contentalliance.kwai.kwai.a.a(a_4);

            d_3.a(VideoParams);
            d_3.d();
        }
    }
}
