package app.auth.usecase;

import app.broadcast.model.Telops;
import app.util.TextBuilder;
import i.r.b.g_2;

/**
 * Pairs telops with a status. errorResourceId is typed TelopHelper.TelopStatus, and either field
 * may be null.
 */
public final class GetTelopsResult {

    public final Telops result;
    public final TelopHelper.TelopStatus errorResourceId;

    public GetTelopsResult(Telops telops, TelopHelper.TelopStatus helperTextTelop) {
        this.result = telops;
        this.errorResourceId = helperTextTelop;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetTelopsResult) {
                GetTelopsResult other = (GetTelopsResult) obj;
                if (g_2.a(this.result, other.result) && g_2.a(this.errorResourceId, other.errorResourceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Telops telops = this.result;
        int statusHash = 0;
        // Same 31-based combination as GetMyProfileResult. For example, a telops hash of 2 and a
        // status hash of 5 give 2 * 31 + 5 = 67.
        int hashCode = (telops != null ? telops.hashCode() : 0) * 31;
        TelopHelper.TelopStatus helperTextTelop = this.errorResourceId;
        if (helperTextTelop != null) {
            statusHash = helperTextTelop.hashCode();
        }
        return hashCode + statusHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = TextBuilder.start("GetTelopsResult(result=");
        builder.append(this.result);
        builder.append(", errorResourceId=");
        builder.append(this.errorResourceId);
        builder.append(")");
        return builder.toString();
    }
}
