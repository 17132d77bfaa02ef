/*
 * Supplies the editor's fixed catalogs as newly built lists on every call: filter and sticker
 * thumbnails with captions, font names paired with file names, art frame and text background
 * drawable ids, and numbered effects. Because each call returns a fresh list, a caller may modify
 * it without affecting later calls. Entry order follows the add calls, so inserting or reordering
 * an entry shifts every later index. loadAssetBitmaps decodes images from an asset folder.
 * buildEffects creates effect objects and decodes one overlay bitmap for each of the nine
 * bitmap-based filters.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class FxCatalog {
	/**
	 * Eleven entries, each a drawable id and a caption. Some ids are sticker drawables, such as
	 * fx_stanimal and fx_sthorse, which getStickerItems also lists with the same captions "King"
	 * and "Ride".
	 */
	public static ArrayList<FilterItem> getFilterItems() {
		ArrayList<FilterItem> list = new ArrayList<FilterItem>();
		list.add(new FilterItem(R.drawable.fx_stappwise, "BG"));
		list.add(new FilterItem(R.drawable.fx_stnature, "Green"));
		list.add(new FilterItem(R.drawable.fx_stgarden, "Natural"));
		list.add(new FilterItem(R.drawable.fx_stwater, "Sea"));
		list.add(new FilterItem(R.drawable.fx_stgirl_friend, "Beauty"));
		list.add(new FilterItem(R.drawable.fx_stlove, "LoveU"));
		list.add(new FilterItem(R.drawable.fx_sthorse, "Ride"));
		list.add(new FilterItem(R.drawable.fx_stmiss_you, "Missme"));
		list.add(new FilterItem(R.drawable.fx_stnight, "Moon"));
		list.add(new FilterItem(R.drawable.fx_stanimal, "King"));
		list.add(new FilterItem(R.drawable.fx_stsunset, "Sun"));
		return list;
	}

	/**
	 * Pairs a display name with a font file name. The files mix .ttf and .otf, and the numbering
	 * skips ffont19, so the 23 entries carry file numbers from 1 to 24.
	 */
	public static ArrayList<FontItem> getFontItems() {
		ArrayList<FontItem> list = new ArrayList<FontItem>();
		list.add(new FontItem("Akadora", "ffont1.ttf"));
		list.add(new FontItem("Atelas", "ffont2.ttf"));
		list.add(new FontItem("Beatles", "ffont3.ttf"));
		list.add(new FontItem("Blkchry", "ffont4.ttf"));
		list.add(new FontItem("Corbel", "ffont5.ttf"));
		list.add(new FontItem("Damion", "ffont6.ttf"));
		list.add(new FontItem("Great Vibes", "ffont7.otf"));
		list.add(new FontItem("Greenpil", "ffont8.otf"));
		list.add(new FontItem("Grinched", "ffont9.ttf"));
		list.add(new FontItem("Indie Flower", "ffont10.ttf"));
		list.add(new FontItem("Libertango", "ffont11.ttf"));
		list.add(new FontItem("Lobster", "ffont12.ttf"));
		list.add(new FontItem("Niconne", "ffont13.ttf"));
		list.add(new FontItem("Parry Hotter", "ffont14.ttf"));
		list.add(new FontItem("Playball", "ffont15.ttf"));
		list.add(new FontItem("Strato", "ffont16.ttf"));
		list.add(new FontItem("Satisfy", "ffont17.ttf"));
		list.add(new FontItem("Laine", "ffont18.otf"));
		list.add(new FontItem("Binz", "ffont20.ttf"));
		list.add(new FontItem("Blunt", "ffont21.ttf"));
		list.add(new FontItem("Jester", "ffont22.ttf"));
		list.add(new FontItem("Waltograph", "ffont23.ttf"));
		list.add(new FontItem("Windsong", "ffont24.ttf"));
		return list;
	}

	/**
	 * Index 0 is fx_none, placed ahead of the eight numbered frames. Those frames are listed out
	 * of numeric order: 4, 6, 7, 8, 3, 5, 1, 2.
	 */
	public static ArrayList<Integer> getArtFrameIds() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(R.drawable.fx_none);
		list.add(R.drawable.fx_art4);
		list.add(R.drawable.fx_art6);
		list.add(R.drawable.fx_art7);
		list.add(R.drawable.fx_art8);
		list.add(R.drawable.fx_art3);
		list.add(R.drawable.fx_art5);
		list.add(R.drawable.fx_art1);
		list.add(R.drawable.fx_art2);
		return list;
	}

	/**
	 * Index 0 is the fx_sticker entry, followed by eleven stickers, for twelve entries in total.
	 */
	public static ArrayList<FilterItem> getStickerItems() {
		ArrayList<FilterItem> list = new ArrayList<FilterItem>();
		list.add(new FilterItem(R.drawable.fx_sticker, "Sticker"));
		list.add(new FilterItem(R.drawable.fx_stanimal, "King"));
		list.add(new FilterItem(R.drawable.fx_sthorse, "Ride"));
		list.add(new FilterItem(R.drawable.fx_stbike, "Bike"));
		list.add(new FilterItem(R.drawable.fx_stcar, "Motor"));
		list.add(new FilterItem(R.drawable.fx_stbirthday, "Cake"));
		list.add(new FilterItem(R.drawable.fx_stguitar, "Music"));
		list.add(new FilterItem(R.drawable.fx_stplane, "AirPlane"));
		list.add(new FilterItem(R.drawable.fx_stpeacock, "Bird"));
		list.add(new FilterItem(R.drawable.fx_stfire, "FireWall"));
		list.add(new FilterItem(R.drawable.fx_sttattoo, "Style"));
		list.add(new FilterItem(R.drawable.fx_ststatus, "Story"));
		return list;
	}

	/**
	 * Twenty-one ids in numeric order, so index n holds fx_textbg_n, for n from 0 to 20.
	 */
	public static ArrayList<Integer> getTextBackgroundIds() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(R.drawable.fx_textbg_0);
		list.add(R.drawable.fx_textbg_1);
		list.add(R.drawable.fx_textbg_2);
		list.add(R.drawable.fx_textbg_3);
		list.add(R.drawable.fx_textbg_4);
		list.add(R.drawable.fx_textbg_5);
		list.add(R.drawable.fx_textbg_6);
		list.add(R.drawable.fx_textbg_7);
		list.add(R.drawable.fx_textbg_8);
		list.add(R.drawable.fx_textbg_9);
		list.add(R.drawable.fx_textbg_10);
		list.add(R.drawable.fx_textbg_11);
		list.add(R.drawable.fx_textbg_12);
		list.add(R.drawable.fx_textbg_13);
		list.add(R.drawable.fx_textbg_14);
		list.add(R.drawable.fx_textbg_15);
		list.add(R.drawable.fx_textbg_16);
		list.add(R.drawable.fx_textbg_17);
		list.add(R.drawable.fx_textbg_18);
		list.add(R.drawable.fx_textbg_19);
		list.add(R.drawable.fx_textbg_20);
		return list;
	}

	/**
	 * Decodes every file in the asset folder dir whose name starts with prefix. For
	 * example, prefix "a" matches both "a1.png" and "ab.png". Any exception ends the scan, and the
	 * bitmaps decoded so far are returned, so an unreadable folder gives an empty list.
	 */
	public static ArrayList<Bitmap> loadAssetBitmaps(Activity activity,
			String prefix, String dir) {
		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		try {
			// list(dir) returns names relative to dir, so the open call below rebuilds each path
			// as dir, File.separator and the name.
			String[] assets = activity.getAssets().list(dir);
			for (int i = 0; i < assets.length; i++) {
				if (assets[i].startsWith(prefix)) {
					InputStream stream = activity.getAssets()
							.open(dir + File.separator + assets[i]);
					// BitmapFactory.decodeStream returns null for data it cannot decode, and that
					// null is added as is, so the result can contain null entries.
					list.add(BitmapFactory.decodeStream(stream));
					stream.close();
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Ids 0 to 14 equal list positions. Entries 0 to 5 wrap effect classes built from the
	 * activity. Entries 6 to 14 each get their own BitmapEffectFilter holding one overlay
	 * drawable, so id n uses fx_filter_(n-5); for example, id 9 uses fx_filter_4 and thumbnail
	 * fx_effect_9.
	 */
	public static ArrayList<EffectItem> buildEffects(Activity act) {
		ArrayList<EffectItem> list = new ArrayList<EffectItem>();
		list.add(new EffectItem(0, new ThumbnailEffect(act),
				R.drawable.fx_effect_0));
		list.add(new EffectItem(1, new BlurEffect(act), R.drawable.fx_effect_1));
		list.add(new EffectItem(2, new ColorEffect(act), R.drawable.fx_effect_2));
		list.add(new EffectItem(3, new SketchEffect(act),
				R.drawable.fx_effect_3));
		list.add(new EffectItem(4, new WarmthEffect(act),
				R.drawable.fx_effect_4));
		list.add(new EffectItem(5, new VignetteEffect(act),
				R.drawable.fx_effect_5));

		// All nine overlay bitmaps are decoded on every call, so the memory used by one call
		// includes all of them.
		EffectFilter filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_1));
		list.add(new EffectItem(6, filter, R.drawable.fx_effect_6));

		// A new filter object is needed for each entry; reusing one object would leave every entry
		// holding the last bitmap set on it.
		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_2));
		list.add(new EffectItem(7, filter, R.drawable.fx_effect_7));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_3));
		list.add(new EffectItem(8, filter, R.drawable.fx_effect_8));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_4));
		list.add(new EffectItem(9, filter, R.drawable.fx_effect_9));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_5));
		list.add(new EffectItem(10, filter, R.drawable.fx_effect_10));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_6));
		list.add(new EffectItem(11, filter, R.drawable.fx_effect_11));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_7));
		list.add(new EffectItem(12, filter, R.drawable.fx_effect_12));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_8));
		list.add(new EffectItem(13, filter, R.drawable.fx_effect_13));

		filter = new BitmapEffectFilter();
		filter.setBitmap(BitmapFactory.decodeResource(act.getResources(),
				R.drawable.fx_filter_9));
		list.add(new EffectItem(14, filter, R.drawable.fx_effect_14));

		return list;
	}
}
