/*
 * Resolves host names to address lists, reads a device property through the getprop command, picks
 * a port from a comma-separated list, and maps serialized element names, including alias names, to
 * element indices. The rest turns session and block DTOs into VideoComposition models.
 * resolveVariant and pickByIndex choose a session by style, matchTypeCodes orders blocks by that
 * session's compositions, and mapDescriptorsToModels converts those blocks with their videos,
 * audio and markers. buildNameIndex builds the alias index once per descriptor and stores it in
 * the json's shared cache, so findElementIndex and getElementIndexOrThrow reuse it on later
 * lookups.
 */
package app.dns;

import aj.n0_2;
import aj.w0_2;

import android.util.Log;

import androidx.activity.result.c_2;

import bi.c0_2;
import bi.k_2;
import bi.r_2;
import bi.u_2;

import cj.x_2;

import app.dto.AudioDto;
import app.dto.BlockDto;
import app.dto.CompositionDto;
import app.dto.MarkerDto;
import app.dto.MarkerEntityDto;
import app.dto.PoseDto;
import app.dto.SessionDto;
import app.dto.VideoDto;
import app.dto.WorkoutStyle;

import enums.CategoryMapper;

import gj.e_2;
import gj.f_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jj.a_2;
import jj.s_2;

import kinds.KindChecks;

import kj.h_2;

import markers.MarkerTypes;

import yoga.domain.Marker;
import yoga.domain.VideoComposition;

import ni.l_2;

import vi.i_2;

public final class DnsResolver implements mj.l_2 {

  public static final x_2 NONE_MARKER = new x_2("NONE");
  public static final x_2 PENDING_MARKER = new x_2("PENDING");
  public static final x_2 REMOVED_TASK_MARKER = new x_2("REMOVED_TASK");
  public static final x_2 CLOSED_EMPTY_MARKER = new x_2("CLOSED_EMPTY");
  /**
   * Key under which each descriptor's alias map is stored inside its per-descriptor cache map in
   * findElementIndex.
   */
  public static final h_2.a_2 namesCacheKey = new h_2.a_2<>();

  public static final DnsResolver systemResolver = new DnsResolver();
  public static final DnsResolver fallbackResolver = new DnsResolver();

  public static String lastHostSeen = null;
  public static String lastPropertyValue = null;

  // A null value is stored as the n0_2.c marker.
  public static final w0_2 newState(final Object value) {
    return new w0_2<>(value == null ? n0_2.c : value);
  }

  /**
   * Looks up every address for hostname. A NullPointerException from the lookup is wrapped as an
   * UnknownHostException with the NPE as its cause, and that checked exception leaves through
   * sneakyThrow, so this method declares no throws clause.
   */
  @Override
  public List<InetAddress> a(final String hostname) {
    try {
      final InetAddress[] allByName;
      try {
        allByName = InetAddress.getAllByName(hostname);
      } catch (final NullPointerException npe) {
        final UnknownHostException unknownHostException =
            new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
        unknownHostException.initCause(npe);
        throw unknownHostException;
      }
      return k_2.B0(allByName);
    } catch (final UnknownHostException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original Throwable propagates unchanged. The
    // declared RuntimeException return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }

  /**
   * Runs getprop with the argument as the property name and returns the last line it prints. It
   * returns an empty string when nothing is printed or reading fails. The method is static and
   * synchronized, so concurrent calls run one getprop process at a time.
   */
  public static synchronized String getSystemProperty(final String hostname) {
    String line = "";
    BufferedReader reader = null;
    Process process = null;
    try {
      process =
          Runtime.getRuntime()
              .exec(new String[] {"/system/bin/getprop", hostname});
      reader =
          new BufferedReader(
              new InputStreamReader(process.getInputStream(), Charset.forName("UTF-8")));
      // Read the stdout of the 'getprop' process until the end of the pipe,
      // keeping the last line it printed.
      String next;
      while ((next = reader.readLine()) != null) {
        line = next;
      }
    } catch (final IOException e) {
      Log.e("Flipper", "Failed to query for flipper ports prop", e);
      line = "";
    } finally {
      // The reader and process are released in finally even when reading throws. A close failure
      // is only logged, so destroy still runs.
      if (reader != null) {
        try {
          reader.close();
        } catch (final IOException e) {
          Log.e("Flipper", "Failed to close BufferedReader when reading flipper ports prop", e);
        }
      }
      if (process != null) {
        process.destroy();
      }
    }
    return line;
  }

  /**
   * Picks the serverIndex-th entry of a comma-separated list: "8088,8089" with index 1 gives 8089,
   * and index 2 gives _default. A null or empty list or a non-numeric entry also gives _default.
   * Entries are not trimmed, so "8088, 8089" at index 1 yields _default. serverIndex must be
   * non-negative.
   */
  public static int parsePort(final String portMap, int serverIndex, int _default) {
    if (portMap != null && !portMap.isEmpty()) {
      String[] split = portMap.split(",");
      try {
        if (split.length > serverIndex) {
          return Integer.parseInt(split[serverIndex]);
        }
      } catch (final NumberFormatException nfe) {
        Log.e("Flipper", "Failed to parse flipper ports value: " + portMap);
      }
    }
    return _default;
  }

  // Returns -3 when the name is unknown.
  public static final int findElementIndex(final e_2 self, final a_2 json, final String name) {
    // If index built-in function returns successful result, just return it
    int index = self.d(name);
    // Any value other than -3 is a direct hit from d and skips the alias lookup.
    if (index != -3) {
      return index;
    }
    // Alias names are only looked up when the json configuration enables them
    if (!json.a.l) {
      return index;
    }

    // The alias map is built once per descriptor and kept in the json's cache
    final h_2 cache = json.c;
    Object names = cache.a(self);
    // On a miss the alias map is built and stored under namesCacheKey inside a per-descriptor map,
    // which is created on first use for this descriptor.
    if (names == null) {
      names = buildNameIndex(self);
      final ConcurrentHashMap byDescriptor = cache.a;
      Object perDescriptor = byDescriptor.get(self);
      if (perDescriptor == null) {
        perDescriptor = new ConcurrentHashMap<>(1);
        byDescriptor.put(self, perDescriptor);
      }
      ((Map) perDescriptor).put(namesCacheKey, names);
    }
    // A name absent from the alias map gets the same -3 sentinel as an unknown name.
    Integer integer = (Integer) ((Map) names).get(name);
    return integer != null ? integer.intValue() : -3;
  }

  public static final int getElementIndexOrThrow(final f_2 self, final a_2 json, final String name) {
    final int index = findElementIndex(self, json, name);
    // Converts the -3 sentinel into a fj.m_2 whose message includes self.a and the requested name.
    if (index == -3) {
      throw new fj.m_2(self.a + " does not contain element with name '" + name + "'");
    }
    return index;
  }

  /**
   * Maps every alias name to the index of the element that declares it. For example, element 0
   * with names {"a","b"} and element 1 with {"c"} give {a=0, b=0, c=1}.
   */
  public static final Map buildNameIndex(final e_2 self) {
    Map map = null;
    final int elementsCount = self.f();
    for (int i = 0; i < elementsCount; i++) {
      Iterable annotations = self.i(i);
      final List<Object> nameAlias = new ArrayList<>();
      for (Object each : annotations) {
        if (each instanceof s_2) {
          nameAlias.add(each);
        }
      }

      s_2 alias = null;
      // An element's aliases are used only when exactly one s_2 annotation is present; elements
      // with zero or several are skipped.
      if (nameAlias.size() == 1) {
        alias = (s_2) nameAlias.get(0);
      }

      if (alias == null) {
        continue;
      }

      final String[] names = alias.names();
      if (names == null) {
        continue;
      }

      for (final String name : names) {
        // The map is created lazily and sized by element count, so a descriptor without any alias
        // names returns u_2.p instead.
        if (map == null) {
          map = new ConcurrentHashMap<>(self.f());
        }
        // A name claimed twice, for example "a" on elements 0 and 1, throws kj.m_2 naming both
        // properties and the descriptor.
        if (map.containsKey(name)) {
          throw new kj.m_2(c_2.c("The suggested name '", name, "' for property ").append(self.g(i))
              .append(" is already one of the names for property ")
              .append(self.g(((Number) c0_2.m0(name, map)).intValue())).append(" in ").append(self)
              .toString());
        }
        map.put(name, i);
      }
    }

    if (map == null) {
      map = u_2.p;
    }
    return map;
  }

  /**
   * Keeps only sessions whose resolved style equals variant and wraps index around their count:
   * with 3 matches, index 7 selects 7 % 3 = 1. Integer.max keeps the divisor at least 1 when
   * nothing matches.
   */
  public static final SessionDto pickByIndex(final List<SessionDto> sessions, final int index,
      final WorkoutStyle variant) {
    final List<SessionDto> matching = new ArrayList<>();
    for (final SessionDto element : sessions) {
      if (resolveVariant(element) == variant) {
        matching.add(element);
      }
    }
    return (SessionDto) r_2.v0(index % Integer.max(1, matching.size()), matching);
  }

  /**
   * Returns the first WorkoutStyle, in declaration order, for which l_2.a holds against
   * session.fallbackType, and Hatha when none does.
   */
  public static final WorkoutStyle resolveVariant(final SessionDto session) {
    WorkoutStyle style = null;
    for (final WorkoutStyle candidate : WorkoutStyle.values()) {
      if (l_2.a(session.fallbackType, candidate.value)) {
        style = candidate;
        break;
      }
    }
    return style != null ? style : WorkoutStyle.Hatha;
  }

  // Blocks in the order of the session's compositions, each block id taken once.
  public static final ArrayList<BlockDto> matchTypeCodes(
      final SessionDto session,
      final List<BlockDto> from) {
    // The first pass keeps the first composition for each blockId, so repeats later in the session
    // are dropped: blockIds [x, y, x] become [x, y].
    final HashSet<Object> seenIds = new HashSet<>();
    final List<CompositionDto> uniqueCompositions = new ArrayList<>();
    final Iterable compositions = session.compositions;
    for (final Object o : compositions) {
      final CompositionDto composition = (CompositionDto) o;
      if (seenIds.add(composition.blockId)) {
        uniqueCompositions.add(composition);
      }
    }

    final ArrayList<BlockDto> result = new ArrayList<>();
    // The second pass takes the first block in from with that id and skips ids with no block, so
    // [x, y] with only y present yields [y].
    for (final CompositionDto composition : uniqueCompositions) {
      BlockDto video = null;
      for (Object o : from) {
        if (l_2.a(((BlockDto) o).id, composition.blockId)) {
          video = (BlockDto) o;
          break;
        }
      }
      if (video != null) {
        result.add(video);
      }
    }

    return result;
  }

  /**
   * Builds one VideoComposition per block, in input order. A missing video kind or audio gives a
   * null URL, and an incomplete marker is left out.
   */
  public static final ArrayList<VideoComposition> mapDescriptorsToModels(
      final ArrayList<BlockDto> descriptors,
      final List<PoseDto> availablePoses) {
    final ArrayList<VideoComposition> result = new ArrayList<>(bi.m_2.i0(descriptors, 10));

    for (final BlockDto descriptor : descriptors) {
      final String id = descriptor.id;
      String liteUrl = null;
      // The lite URL is the hlsUrl of the first video of kind 1, and the full URL is that of the
      // first video of kind 2. Either stays null when no video has that kind.
      for (Object o : descriptor.videos) {
        if (KindChecks.kindOf((VideoDto) o) == 1) {
          liteUrl = ((VideoDto) o).hlsUrl;
          break;
        }
      }

      String fullUrl = null;
      for (Object o : descriptor.videos) {
        if (KindChecks.kindOf((VideoDto) o) == 2) {
          fullUrl = ((VideoDto) o).hlsUrl;
          break;
        }
      }

      final AudioDto audio = (AudioDto) r_2.u0(descriptor.audios);
      final String audioUrl = audio != null ? audio.url : null;

      final double duration = descriptor.duration;

      final List<Marker> markers = new ArrayList<>();
      for (Object o : descriptor.markers) {
        final MarkerDto marker = (MarkerDto) o;
        final Marker variant;
        final MarkerEntityDto entity = marker.entity;
        // Unmatched type names fall back to type 2
        int markerType = 0;
        for (final int candidate : CategoryMapper.values(3)) {
          if (l_2.a(marker.entity.typename, MarkerTypes.typename(candidate))) {
            markerType = candidate;
            break;
          }
        }
        if (markerType == 0) {
          markerType = 2;
        }

        // Each case sets variant to null when the fields it needs are missing, and such markers
        // are not added below.
        switch (CategoryMapper.ordinal(markerType)) {
          case 0: {
                  final String degrees = entity.angle;
                  // An angle marker is kept only when angle is non-null and i_2.t0 returns false
                  // for it.
                  if (degrees != null && !i_2.t0(degrees)) {
                    variant =
                      new Marker.Angle(marker.time, entity.angle);
                  } else {
                    variant = null;
                  }
          }
            break;

          case 1: {
                final String poseId = entity.poseId;
                if (poseId == null) {
                  variant = null;
                  // This break leaves the switch, so a marker without poseId is skipped.
                  break;
                }
                final double timestampSeconds = marker.time;
                PoseDto custom = null;
                for (final PoseDto pose : availablePoses) {
                  if (l_2.a(pose.id, poseId)) {
                    custom = pose;
                    break;
                  }
                }
                // A poseId with no match in availablePoses still yields a Pose marker, with a null
                // overlay URL.
                final String overlayUrl = custom != null ? custom.name : null;
                variant = new Marker.Pose(timestampSeconds, overlayUrl);
          }
            break;

          case 2: {
                final Double firstMark = entity.loopValue;
                // A loop marker needs both loopValue and loopCount, and the marker is dropped if
                // either is null.
                if (firstMark != null && entity.loopCount != null) {
                  variant = new Marker.Loop(marker.time, firstMark, entity.loopCount);
                } else {
                   variant = null;
                }
          }
            break;

          default:
            throw new q4.c_2();
        }

        if (variant != null) {
          markers.add(variant);
        }
      }

      result.add(
          new VideoComposition(
            id,
            liteUrl,
            fullUrl,
            audioUrl,
            duration,
            markers));
    }

    return result;
  }

}
