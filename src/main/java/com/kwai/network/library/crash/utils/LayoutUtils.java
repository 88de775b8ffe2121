package com.kwai.network.library.crash.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.NodePosition;
import com.kwai.network.library.render.model.NodeRect;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.model.ShadowParams;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.pb.base.PbRenderBuilder;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.inner.LayoutViewManager;

import app.proto.Envelope;
import app.proto.Label;
import app.proto.Record;
import app.proto.Record2;
import app.proto.Text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import service.ExceptionGatherer;

/**
 * Helpers that the SDK's parts share: the render's layout and view helpers, the resolving of a
 * template's values, and the reporting of exceptions.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * Reports an exception that the SDK caught, with what it was doing, to the exception gatherer.
     */
    public static void reportException(@Nullable Throwable throwable, String message) {
        // Logged even when no gatherer is registered. The throwable may be null.
        Logger.error("LayoutUtils", message, throwable);
        ExceptionGatherer gatherer = ServiceManager.get(ExceptionGatherer.class);
        if (gatherer != null) {
            gatherer.gather(throwable, message);
        }
    }

    /**
     * The size available: the spec, capped by max when max is above 0.
     */
    public static int limitSize(int spec, int max) {
        // For example, spec 800 with max 600 gives 600. A max of 0 or less means no cap.
        return max > 0 ? Math.min(spec, max) : spec;
    }

    public static boolean isFixedSize(int lpSize) {
        // Any size of 0 or more counts as fixed; a negative size is resolved from the spec or the
        // content.
        return lpSize >= 0;
    }

    public static int resolveFixedSize(int spec, int lpSize) {
        // Clamped to 0..spec. For example, lpSize 500 in spec 300 gives 300, and a negative spec
        // gives 0.
        return Math.max(0, Math.min(lpSize, spec));
    }

    /**
     * A size that isn't fixed: the spec for MATCH_PARENT, else the content within the spec.
     */
    public static int resolveWrapSize(int lpSize, int content, int spec) {
        // For example, content 120 within spec 300 gives 120; MATCH_PARENT takes all 300. A
        // negative spec gives 0.
        return Math.max(0, lpSize == LayoutNode.LayoutParams.MATCH_PARENT ? spec : Math.min(content, spec));
    }

    /**
     * The MeasureSpec that measures a view of the given layout size in the space available.
     */
    public static int measureSpec(int lpSize, int available) {
        if (isFixedSize(lpSize)) {
            return View.MeasureSpec.makeMeasureSpec(lpSize, View.MeasureSpec.EXACTLY);
        }
        // A MeasureSpec holds sizes below 2^30: more than that (a scroll's content) is unbounded.
        if (available >= 1 << 30) {
            // Size 0 with UNSPECIFIED lets the view take whatever it wants.
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // A negative available size becomes 0. For example, a non-fixed, non-match size with 400
        // available gives AT_MOST 400.
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, available),
                lpSize == LayoutNode.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public static void setViewSize(@NonNull View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added may have no params. Existing params are changed in place, which
        // keeps their subclass and margins.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        // Needed even when params is the same object, since setLayoutParams is what requests a new
        // layout.
        view.setLayoutParams(params);
    }

    /**
     * Adds a view to the parent once. The node's own view takes the node's size, at the place its
     * container laid it out (a root node at its margin); a view inside it fills its width.
     */
    public static void addChildView(@NonNull LayoutNode<?> node, @NonNull ViewGroup parent, @NonNull View child) {
        // A view that already has a parent is left where it is; addView would throw for it.
        if (child.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams params;
        if (child == node.getView()) {
            params = new FrameLayout.LayoutParams(node.bounds.width, node.bounds.height);
            // Where the parent's layout placed this node. A root, or a node with no entry in
            // childBounds, falls back to its own margin.
            NodePosition position = node.parent != null ? node.parent.childBounds.get(node) : null;
            params.leftMargin = position != null ? position.left : node.builder.layoutParams.margin.left;
            params.topMargin = position != null ? position.top : node.builder.layoutParams.margin.top;
        } else {
            // Only the width fills the parent; the height follows the content.
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        parent.addView(child, params);
    }

    public static void applyPadding(@NonNull View view, @NonNull Rect padding) {
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    public static void clearViews(@NonNull ViewGroup group) {
        group.removeAllViews();
    }

    public static boolean isNotEmpty(@Nullable List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasElements(@Nullable Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * Makes the styled model the base model's render info with the style Envelope's on top, read
     * by the builder of the node's type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends NodeModel> void applyStyleDetail(@NonNull RenderContext styleContext,
            @Nullable Context context, @NonNull T base, @NonNull T styled, @NonNull Envelope detail) {
        // Copied from base first, so the style Envelope, applied next, can override any of these
        // fields.
        styled.alpha = base.alpha;
        styled.style = base.style;
        styled.flag = base.flag;
        styled.extra = base.extra;
        styled.rect = base.rect;
        // Without a LayoutViewManager, an empty map is passed rather than null.
        LayoutViewManager nodes = ((ServiceRegistry) styleContext.serviceManager).getService(LayoutViewManager.class);
        ((PbRenderBuilder) styleContext.builder).applyRenderInfo(styleContext, styleContext.serviceManager,
                styled, detail, nodes != null ? nodes.getNodes() : new HashMap<>());
    }

    @Nullable
    public static Label resolveStyle(@NonNull RenderHost host, @NonNull Context context, @NonNull Record meta) {
        return meta.style;
    }

    @Nullable
    public static Text resolveExtra(@NonNull RenderHost host, @NonNull Context context, @NonNull Record meta) {
        return meta.extra;
    }

    public static void fillRect(@NonNull RenderHost host, @NonNull Context context, @NonNull NodeRect rect,
            @NonNull app.proto.Rect source) {
        // Each side is converted on its own and left unrounded.
        rect.left = dpToPx(context, source.left);
        rect.top = dpToPx(context, source.top);
        rect.right = dpToPx(context, source.right);
        rect.bottom = dpToPx(context, source.bottom);
    }

    public static float dpToPx(@NonNull Context context, float dp) {
        // For example, 16 dp at density 2.75 gives 44 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int resolveDimen(@NonNull Context context, float dp) {
        // Rounds to the nearest pixel, halves up. For example, 3 dp at density 1.5 gives 4.5,
        // which becomes 5.
        return Math.round(dpToPx(context, dp));
    }

    /**
     * A template's text as the string service resolves it (a data binding key gives its value);
     * the text itself when the service has nothing for it.
     */
    public static String resolveString(@Nullable StringResolver resolver, @Nullable String text) {
        // Null or empty text comes back unchanged, and the resolver is not asked.
        if (resolver == null || TextUtils.isEmpty(text)) {
            return text;
        }
        String resolved = resolver.resolve(text);
        // An empty answer counts as none, so a text is never resolved to "".
        return TextUtils.isEmpty(resolved) ? text : resolved;
    }

    public static String replaceMacros(@Nullable StringResolver macroSource, @Nullable String text) {
        return resolveString(macroSource, text);
    }

    /**
     * Whether a text node shows its title and description, when the template gives them, over
     * its name and type.
     */
    public static boolean useAlternate() {
        // Always true.
        return true;
    }

    public static int parseKind(int kind) {
        // Values 0 to 6 are kept; anything else, such as 7 or -1, becomes 0.
        return kind >= 0 && kind <= 6 ? kind : 0;
    }

    /**
     * The Android Gravity of a label's alignment: 1 start, 2 centre, 3 end; start otherwise.
     */
    public static int parseAlign(int align) {
        // 0, 1 and any unknown value all map to START.
        return align == 2 ? Gravity.CENTER_HORIZONTAL : align == 3 ? Gravity.END : Gravity.START;
    }

    /**
     * The Spanned flags of a span whose start and end are each 1 mark, 2 point or 3 paragraph;
     * SPAN_EXCLUSIVE_EXCLUSIVE when the template doesn't say.
     */
    public static int parseSpan(@Nullable Record2.Span span) {
        // If either side is missing or below 1, both fall back to the default.
        if (span == null || span.start < 1 || span.end < 1) {
            return Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
        // start fills bits 4 and 5 and end bits 0 and 1. For example, start 1 and end 2 give 0x12,
        // SPAN_MARK_POINT. Each must be 1 to 3 to fit.
        return span.start << 4 | span.end;
    }

    /**
     * The drawable of a "file://drawable?id=NAME" url in the app's resources; fallback for any
     * other url, or a name the app doesn't have.
     */
    public static int resolveImage(@NonNull RenderHost host, @Nullable String url, int fallback) {
        // Before the app context is set, every url gets the fallback.
        Context context = ServiceManager.getContext();
        if (TextUtils.isEmpty(url) || context == null) {
            return fallback;
        }
        Uri uri = Uri.parse(url);
        if (!"file".equalsIgnoreCase(uri.getScheme()) || !"drawable".equals(uri.getHost())) {
            return fallback;
        }
        int id = context.getResources().getIdentifier(uri.getQueryParameter("id"), "drawable",
                context.getPackageName());
        // getIdentifier returns 0 for a name the package lacks.
        return id != 0 ? id : fallback;
    }

    /**
     * The texts of a label's detail items, resolved through the string service.
     */
    @NonNull
    public static List<String> resolveList(@NonNull Context context, @NonNull ServiceRegistry services,
            @NonNull List<Record2.Detail> details) {
        StringResolver resolver = services.getService(StringResolver.class);
        List<String> texts = new ArrayList<>();
        // The order of details is kept. Texts that resolve to null or empty are dropped, so the
        // list can be shorter than details.
        for (Record2.Detail detail : details) {
            String text = resolveString(resolver, detail.text);
            if (!TextUtils.isEmpty(text)) {
                texts.add(text);
            }
        }
        return texts;
    }

    /**
     * The size inside a shadow's padding (blur plus offset on each side).
     */
    @NonNull
    public static NodeBounds adjustBounds(@NonNull NodeBounds size, @Nullable ShadowParams shadow) {
        NodeBounds inner = new NodeBounds();
        // For example, width 200, blur 8 and offsetX -4 give 12 on each side, leaving 176. The
        // result is not clamped, so it can go negative.
        inner.width = size.width - 2 * shadowPadding(shadow, true);
        inner.height = size.height - 2 * shadowPadding(shadow, false);
        return inner;
    }

    @NonNull
    public static Rect adjustRect(@NonNull Rect bounds, @Nullable ShadowParams shadow) {
        Rect inner = new Rect(bounds);
        // Insets each side by the same padding that adjustBounds takes off.
        inner.inset(shadowPadding(shadow, true), shadowPadding(shadow, false));
        return inner;
    }

    private static int shadowPadding(@Nullable ShadowParams shadow, boolean horizontal) {
        // The offset counts by its absolute value on both sides, so the inner area stays centred.
        return shadow == null ? 0 : shadow.blurRadius + Math.abs(horizontal ? shadow.offsetX : shadow.offsetY);
    }

    public static int colorOrDefault(@Nullable Context context, @Nullable String color, int defaultColor) {
        try {
            // A null or unknown color throws a RuntimeException inside parseColor, which yields
            // defaultColor.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    /**
     * A message's fields as text, for a log line.
     */
    @NonNull
    public static String toJson(@Nullable MessageNano message) {
        // A null message gives "null". The text is the message's toString, not JSON.
        return String.valueOf(message);
    }
}
