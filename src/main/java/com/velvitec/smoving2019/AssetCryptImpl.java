/*
 * Serves a fixed set of bundled script and JSON assets to the Titanium runtime from one resource
 * blob, named assets.bin, instead of from separate files. Two static fields are built once when
 * the class loads: the raw blob and a path-to-slice table. Each request looks up the path's offset
 * and length, passes the whole blob and that slice to TiVerify.filterDataInRange through
 * reflection, and hands back the returned bytes as a stream or a UTF-8 string. In a production
 * deploy, every request first ends the process if a debugger is attached.
 */
package com.velvitec.smoving2019;

import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
  /**
   * Holds the entire blob in memory for the life of the process; it is an empty array if loading
   * failed, so lookups still proceed with their slice bounds.
   */
  private static final byte[] assetsBytes = initAssetsBytes();
  /**
   * Immutable after class initialisation, so concurrent lookups share it without locking.
   */
  private static final Map<String, Range> assets = initAssets();

  // Reads the bundled blob, a resource beside this class, in full.
  private static byte[] initAssetsBytes() {
    // A missing resource makes getResourceAsStream return null, so readAllBytes throws a
    // NullPointerException that the catch below absorbs; try-with-resources skips closing a null
    // resource.
    try (InputStream in = AssetCryptImpl.class.getResourceAsStream("assets.bin")) {
      return in.readAllBytes();
    }
    catch (Exception e) {
      Log.e("AssetCryptImpl", "Unable to load asset data.", e);
      // An empty blob lets class initialisation finish instead of failing and making the class
      // unusable.
      return new byte[0];
    }
  }

  // Maps each asset path to its slice of assetsBytes.
  private static Map<String, Range> initAssets() {
    // Slices are laid end to end in insertion order: each offset equals the previous offset plus
    // its length, so "alloy/CFG.js" starts at 0 + 358752 and "app.js" at 358752 + 48 = 358800. The
    // last slice ends at 920384 + 16 = 920400, which is the blob length the table expects. Adding,
    // resizing or reordering an entry means shifting every later offset.
    Map<String, Range> entries = new HashMap<String, Range>();
    entries.put("ti.main.js", new Range(0, 358752));
    entries.put("alloy/CFG.js", new Range(358752, 48));
    entries.put("app.js", new Range(358800, 3168));
    entries.put("alloy/backbone.js", new Range(361968, 23712));
    entries.put("alloy/constants.js", new Range(385680, 6704));
    entries.put("alloy/controllers/BaseController.js", new Range(392384, 3536));
    entries.put("alloy/controllers/acerca.js", new Range(395920, 3264));
    entries.put("alloy/controllers/agenda.js", new Range(399184, 5520));
    entries.put("alloy/controllers/asistente.js", new Range(404704, 10160));
    entries.put("alloy/controllers/cabecera.js", new Range(414864, 2912));
    entries.put("alloy/controllers/chat.js", new Range(417776, 6544));
    entries.put("alloy/controllers/chat2.js", new Range(424320, 10416));
    entries.put("alloy/controllers/detallePonenciaPlanning.js", new Range(434736, 19920));
    entries.put("alloy/controllers/detallePonente.js", new Range(454656, 17296));
    entries.put("alloy/controllers/empresas.js", new Range(471952, 1008));
    entries.put("alloy/controllers/expositores.js", new Range(472960, 4880));
    entries.put("alloy/controllers/index.js", new Range(477840, 10848));
    entries.put("alloy/controllers/inicial.js", new Range(488688, 10016));
    entries.put("alloy/controllers/listadoDocumentacion.js", new Range(498704, 6160));
    entries.put("alloy/controllers/login.js", new Range(504864, 7200));
    entries.put("alloy/controllers/logout.js", new Range(512064, 4880));
    entries.put("alloy/controllers/menu.js", new Range(516944, 37184));
    entries.put("alloy/controllers/mis_descargas.js", new Range(554128, 8416));
    entries.put("alloy/controllers/paralelas.js", new Range(562544, 1024));
    entries.put("alloy/controllers/participantes.js", new Range(563568, 7248));
    entries.put("alloy/controllers/patrocinadores.js", new Range(570816, 3648));
    entries.put("alloy/controllers/plano.js", new Range(574464, 992));
    entries.put("alloy/controllers/ponentes.js", new Range(575456, 38112));
    entries.put("alloy/controllers/programa.js", new Range(613568, 8048));
    entries.put("alloy/controllers/programa2.js", new Range(621616, 8128));
    entries.put("alloy/controllers/programa3.js", new Range(629744, 7184));
    entries.put("alloy/controllers/recuperar.js", new Range(636928, 5712));
    entries.put("alloy/controllers/votacion.js", new Range(642640, 9776));
    entries.put("alloy/controllers/votaciones.js", new Range(652416, 24800));
    entries.put("alloy/styles/acerca.js", new Range(677216, 2752));
    entries.put("alloy/styles/agenda.js", new Range(679968, 1632));
    entries.put("alloy/styles/asistente.js", new Range(681600, 3696));
    entries.put("alloy/styles/cabecera.js", new Range(685296, 2384));
    entries.put("alloy/styles/chat.js", new Range(687680, 2080));
    entries.put("alloy/styles/chat2.js", new Range(689760, 2784));
    entries.put("alloy/styles/detallePonenciaPlanning.js", new Range(692544, 4016));
    entries.put("alloy/styles/detallePonente.js", new Range(696560, 4256));
    entries.put("alloy/styles/empresas.js", new Range(700816, 1632));
    entries.put("alloy/styles/expositores.js", new Range(702448, 2016));
    entries.put("alloy/styles/index.js", new Range(704464, 4224));
    entries.put("alloy/styles/inicial.js", new Range(708688, 2816));
    entries.put("alloy/styles/listadoDocumentacion.js", new Range(711504, 2544));
    entries.put("alloy/styles/login.js", new Range(714048, 3680));
    entries.put("alloy/styles/logout.js", new Range(717728, 3424));
    entries.put("alloy/styles/menu.js", new Range(721152, 4928));
    entries.put("alloy/styles/mis_descargas.js", new Range(726080, 2480));
    entries.put("alloy/styles/paralelas.js", new Range(728560, 1632));
    entries.put("alloy/styles/participantes.js", new Range(730192, 1632));
    entries.put("alloy/styles/patrocinadores.js", new Range(731824, 7152));
    entries.put("alloy/styles/plano.js", new Range(738976, 1632));
    entries.put("alloy/styles/ponentes.js", new Range(740608, 4320));
    entries.put("alloy/styles/programa.js", new Range(744928, 2016));
    entries.put("alloy/styles/programa2.js", new Range(746944, 1952));
    entries.put("alloy/styles/programa3.js", new Range(748896, 32));
    entries.put("alloy/styles/recuperar.js", new Range(748928, 3136));
    entries.put("alloy/styles/votacion.js", new Range(752064, 2272));
    entries.put("alloy/styles/votaciones.js", new Range(754336, 3744));
    entries.put("alloy/sync/localStorage.js", new Range(758080, 1536));
    entries.put("alloy/sync/properties.js", new Range(759616, 1472));
    entries.put("alloy/sync/sql.js", new Range(761088, 9968));
    entries.put("alloy/underscore.js", new Range(771056, 29008));
    entries.put("alloy/widget.js", new Range(800064, 1024));
    entries.put("alloy.js", new Range(801088, 9792));
    entries.put("clases/ponencias.js", new Range(810880, 2704));
    entries.put("modulos/analitica.js", new Range(813584, 560));
    entries.put("modulos/efecto_blur.js", new Range(814144, 1072));
    entries.put("modulos/funciones.js", new Range(815216, 5600));
    entries.put("modulos/menu.js", new Range(820816, 736));
    entries.put("modulos/moment.js", new Range(821552, 63760));
    entries.put("modulos/notificaciones.js", new Range(885312, 3296));
    entries.put("modulos/ws.js", new Range(888608, 3104));
    entries.put("ti.cloud/ti.cloud.js", new Range(891712, 28544));
    entries.put("_app_props_.json", new Range(920256, 128));
    entries.put("ti.internal/bootstrap.json", new Range(920384, 16));

    // Wrapping the map keeps callers of getAssetPaths from changing the table through its key set.
    return Collections.unmodifiableMap(entries);

  }


  @Override
  public InputStream openAsset(String path)
  {
    byte[] data = fetchFilteredAssetBytes(path);
    return data != null ? new ByteArrayInputStream(data) : null;
  }

  @Override
  public String readAsset(String path)
  {
    byte[] data = fetchFilteredAssetBytes(path);
    return data != null ? new String(data, StandardCharsets.UTF_8) : null;
  }

  @Override
  public Collection<String> getAssetPaths()
  {
    return assets.keySet();
  }

  /**
   * Shared by openAsset and readAsset, so the debugger check runs on every access, not only the
   * first.
   */
  private static byte[] fetchFilteredAssetBytes(String path)
  {
    // Production builds refuse to serve assets while a debugger is attached.
    if (TiApplication.getInstance() != null) {
      // The null guard skips the check while no application instance exists, so assets requested
      // that early are served without it.
      String deployType = TiApplication.getInstance().getAppInfo().getDeployType();
      if ("production".equals(deployType) && Debug.isDebuggerConnected()) {
        Log.e("AssetCryptImpl", "Illegal State. Exit.");
        // Ends the whole process rather than returning null or throwing, so callers never see a
        // result in this case.
        System.exit(1);
      }
    }
    // Lookup is an exact string match: a path with a leading slash or different case is not found
    // and yields null.
    Range range = assets.get(path);
    return range != null ? filterDataInRange(assetsBytes, range.offset, range.length) : null;
  }

  /**
   * Returns a fresh array from the reflective call for every request; nothing is cached, so each
   * read repeats the work on the slice.
   */
  private static byte[] filterDataInRange(byte[] bytes, int offset, int length)
  {
    byte[] result;

    try
    {
      // Decoding is delegated via reflection to TiVerify.filterDataInRange.
      Class<?> tiVerifyClazz = Class.forName("org.appcelerator.titanium.TiVerify");
      // The method is looked up by its parameter types, byte[], int and int; a changed signature
      // surfaces as NoSuchMethodException and lands in the catch.
      result = (byte[]) tiVerifyClazz.getMethod("filterDataInRange", bytes.getClass(), int.class, int.class).invoke(tiVerifyClazz, bytes, offset, length);
    }
    catch (Exception e) {
      Log.e("AssetCryptImpl", "Unable to load asset data.", e);
      // Any failure, whether a missing class, a missing method or an exception thrown inside the
      // target, becomes an empty array, never null.
      result = new byte[0];
    }

    return result;
  }

  /**
   * A plain holder with the offset as a byte index into assetsBytes and the length in bytes; no
   * bounds are checked when it is built.
   */
  private static class Range
  {
    int offset;
    int length;
    public Range(int offset, int length)
    {
      this.offset = offset;
      this.length = length;
    }
  }
}
