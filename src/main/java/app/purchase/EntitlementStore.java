/*
 * Keeps purchase entitlements in SharedPreferences and mirrors each one into a p0_2 holder, for
 * six kinds: basic, premium, premium with ads, music, premium and music, and one-time export. Each
 * getter reads its flag and refreshes its sku field as a side effect. Each save method first calls
 * the matching getter, writes to prefs only when the flag or sku changed, and passes the new flag
 * to the holder's i method. Export also keeps a use count that consumeExportEntitlement lowers.
 */
package app.purchase;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.p0_2;

import com.synerix.android.purchase.PurchaseAgent;
import com.google.common.collect.f0_2;

public final class EntitlementStore {
   public final SharedPreferences prefs;
   /**
    * Each holder starts with the value its getter read from prefs during construction.
    */
   public final p0_2 basicEntitlementLive;
   public final p0_2 premiumEntitlementLive;
   public final p0_2 premiumWithAdsLive;
   public final p0_2 musicEntitlementLive;
   public final p0_2 premiumAndMusicLive;
   public final p0_2 exportEntitlementLive;
   public String basicSku;
   public String premiumSku;
   public String premiumWithAdsSku;
   public String musicSku;
   public String exportSku;
   public String premiumAndMusicSku;

   /**
    * The getters run first and set the sku fields from prefs; the assignments below then overwrite
    * all six sku fields, which keep those values until a getter or save runs again.
    */
   public EntitlementStore(SharedPreferences prefs) {
      this.prefs = prefs;
      this.basicEntitlementLive = new p0_2(this.getBasicEntitlement());
      this.premiumEntitlementLive = new p0_2(this.getPremiumEntitlement());
      this.premiumWithAdsLive = new p0_2(this.getPremiumWithAdsEntitlement());
      this.musicEntitlementLive = new p0_2(this.getMusicEntitlement());
      this.premiumAndMusicLive = new p0_2(this.getPremiumAndMusicEntitlement());
      this.exportEntitlementLive = new p0_2(this.getExportEntitlement());
      this.basicSku = "";
      this.premiumSku = "";
      this.premiumWithAdsSku = "";
      this.musicSku = "";
      this.exportSku = "";
      this.premiumAndMusicSku = "";
   }

   /**
    * An absent flag reads as false and an absent sku as null; the sku field is overwritten on
    * every call, so a later save compares against the stored sku.
    */
   public final boolean getBasicEntitlement() {
      boolean basicEntitlement = this.prefs.getBoolean("has_basic_entitlement", false);
      this.basicSku = this.prefs.getString("basic_entitlement_sku", null);
      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]getBasicEntitlement -> " + basicEntitlement + ", basic sku: " + this.basicSku + " ");
      }

      return basicEntitlement;
   }

   public final boolean getPremiumEntitlement() {
      boolean premiumEntitlement = this.prefs.getBoolean("has_entitlement", false);
      this.premiumSku = this.prefs.getString("premium_entitlement_sku", null);
      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]getPremiumEntitlement -> " + premiumEntitlement + ", premium sku: " + this.premiumSku);
      }

      return premiumEntitlement;
   }

   public final boolean getPremiumWithAdsEntitlement() {
      boolean hasEntitlement = this.prefs.getBoolean("has_premium_with_ads_entitlement", false);
      this.premiumWithAdsSku = this.prefs.getString("premium_with_ads_entitlement_sku", null);
      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]getPremiumWithAdsEntitlement -> " + hasEntitlement + ", premiumWithAdsEntitlementSku: " + this.premiumWithAdsSku);
      }

      return hasEntitlement;
   }

   public final boolean getMusicEntitlement() {
      boolean hasEntitlement = this.prefs.getBoolean("has_music_entitlement", false);
      this.musicSku = this.prefs.getString("music_entitlement_sku", null);
      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]getMusicEntitlement -> " + hasEntitlement + ", musicEntitlementSku: " + this.musicSku);
      }

      return hasEntitlement;
   }

   public final boolean getPremiumAndMusicEntitlement() {
      boolean hasEntitlement = this.prefs.getBoolean("has_premium_and_music_entitlement", false);
      this.premiumAndMusicSku = this.prefs.getString("premium_and_music_entitlement_sku", null);
      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]getPremiumAndMusicEntitlement -> " + hasEntitlement + ", premiumAndMusicEntitlementSku: " + this.premiumAndMusicSku);
      }

      return hasEntitlement;
   }

   public final boolean getExportEntitlement() {
      // A missing count reads as -1. Export counts as held only when the flag is set and the count
      // is above 0: flag true with count 0 gives false.
      int count = this.prefs.getInt("export_one_time_entitlement_count", -1);
      boolean hasEntitlement = this.prefs.getBoolean("has_export_entitlement", false) && count > 0;
      this.exportSku = this.prefs.getString("export_one_time_entitlement_sku", null);
      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]getExportEntitlement -> " + hasEntitlement + ", exportEntitlementSku: " + this.exportSku + ", count = " + count);
      }

      return hasEntitlement;
   }

   /**
    * Calling the getter reloads premiumSku from prefs, so the comparison sees the stored values
    * rather than an older field value; when neither the flag nor the sku differs, nothing is
    * written or passed on.
    */
   public final void savePremiumEntitlement(String entitlementSku, boolean hasEntitlement) {
      if (this.getPremiumEntitlement() != hasEntitlement || !f0_2.f(entitlementSku, this.premiumSku)) {
         if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "[snapshot]savePremiumEntitlement -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
         }

         this.premiumSku = entitlementSku;
         // apply() writes asynchronously, and premiumSku is set first so the field already matches
         // before the write lands.
         this.prefs.edit().putBoolean("has_entitlement", hasEntitlement).putString("premium_entitlement_sku", entitlementSku).apply();
         this.premiumEntitlementLive.i(hasEntitlement);
      }
   }

   /**
    * Same check-then-write as savePremiumEntitlement, for the premium-with-ads keys and
    * premiumWithAdsLive.
    */
   public final void savePremiumWithAdsEntitlement(String entitlementSku, boolean hasEntitlement) {
      if (this.getPremiumWithAdsEntitlement() != hasEntitlement || !f0_2.f(entitlementSku, this.premiumWithAdsSku)) {
         if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "[snapshot]savePremiumWithAdsEntitlement -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
         }

         this.premiumWithAdsSku = entitlementSku;
         this.prefs.edit().putBoolean("has_premium_with_ads_entitlement", hasEntitlement).putString("premium_with_ads_entitlement_sku", entitlementSku).apply();
         this.premiumWithAdsLive.i(hasEntitlement);
      }
   }

   public final void saveMusicEntitlement(String entitlementSku, boolean hasEntitlement) {
      if (this.getMusicEntitlement() != hasEntitlement || !f0_2.f(entitlementSku, this.musicSku)) {
         if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "[snapshot]saveMusicEntitlement -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
         }

         this.musicSku = entitlementSku;
         this.prefs.edit().putBoolean("has_music_entitlement", hasEntitlement).putString("music_entitlement_sku", entitlementSku).apply();
         this.musicEntitlementLive.i(hasEntitlement);
      }
   }

   public final void savePremiumAndMusicEntitlement(String entitlementSku, boolean hasEntitlement) {
      if (this.getPremiumAndMusicEntitlement() != hasEntitlement || !f0_2.f(entitlementSku, this.premiumAndMusicSku)) {
         if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "[snapshot]savePremiumAndMusicEntitlement -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
         }

         this.premiumAndMusicSku = entitlementSku;
         this.prefs.edit().putBoolean("has_premium_and_music_entitlement", hasEntitlement).putString("premium_and_music_entitlement_sku", entitlementSku).apply();
         this.premiumAndMusicLive.i(hasEntitlement);
      }
   }

   public final void saveExportEntitlement(String entitlementSku, boolean hasEntitlement) {
      boolean active = false;
      if (this.getExportEntitlement() != hasEntitlement || !f0_2.f(entitlementSku, this.exportSku)) {
         if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "[snapshot]saveExportEntitlement -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
         }

         this.exportSku = entitlementSku;
         // A count below 0 means none was ever stored, so it is seeded to 1; an existing 0 stays
         // 0, so saving true with a stored 0 passes false on.
         int count = this.prefs.getInt("export_one_time_entitlement_count", -1);
         if (count < 0) {
            count = 1;
            this.prefs.edit().putInt("export_one_time_entitlement_count", count).apply();
         }

         // The flag and sku are stored even when the count is 0.
         this.prefs.edit().putBoolean("has_export_entitlement", hasEntitlement).putString("export_one_time_entitlement_sku", entitlementSku).apply();
         p0_2 liveData = this.exportEntitlementLive;
         // Example: a first save with true seeds count 1 and passes true; after one consume the
         // count is 0, and saving true again passes false.
         if (hasEntitlement && count > 0) {
            active = true;
         }

         liveData.i(active);
      } else if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]saveExportEntitlement no change -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
      }

   }

   /**
    * Same check-then-write as savePremiumEntitlement, for the basic keys and basicEntitlementLive.
    */
   public final void saveBasicEntitlement(String entitlementSku, boolean hasEntitlement) {
      if (this.getBasicEntitlement() != hasEntitlement || !f0_2.f(entitlementSku, this.basicSku)) {
         if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "[snapshot]saveBasicEntitlement -> " + hasEntitlement + ", entitlementSku: " + entitlementSku);
         }

         this.basicSku = entitlementSku;
         this.prefs.edit().putBoolean("has_basic_entitlement", hasEntitlement).putString("basic_entitlement_sku", entitlementSku).apply();
         this.basicEntitlementLive.i(hasEntitlement);
      }
   }

   public final void consumeExportEntitlement() {
      // Example: count 3 becomes 2 and passes true, and 1 becomes 0 and passes false; a missing
      // count gives -2, which is not stored, and passes false.
      int newCount = this.prefs.getInt("export_one_time_entitlement_count", -1) - 1;
      if (newCount >= 0) {
         this.prefs.edit().putInt("export_one_time_entitlement_count", newCount).apply();
      }

      if (PurchaseAgent.debugEnabled) {
         Log.d("PurchaseAgent::", "[snapshot]consumeExportEntitlement -> count = " + newCount + " ");
      }

      this.exportEntitlementLive.i(newCount > 0);
   }
}
