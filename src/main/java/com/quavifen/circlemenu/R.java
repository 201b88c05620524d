package com.quavifen.circlemenu;

public final class R {
    public static final class attr {
        /** <p>Must be a string value, using '<code>\\;</code>' to escape characters such as
<ul>
  <li><code>'</code> as <code>\\'</code></li>
  <li><code>"</code> as <code>\\"</code> or as <code>&apos;</code></li>
  <li><code>\\</code> as <code>\\\\</code></li>
  <li><code>\n</code> as <code>%N</code></li>
  <li><code>\t</code> as <code>%T</code></li>
  <li><code>%</code> as <code>%%</code>
</ul>
<p>
<p>Example strings:</p>
<pre>
&lt;string name="good_example"&gt;This is a nice string&lt;/string&gt;
&lt;string name="escaping_example"&gt;Escape the at sign: \\@string&lt;/string&gt;
&lt;string name="formatting_example"&gt;%1$s has %2$s remaining&lt;/string&gt;
</pre></p>
<p>Will be used as the name of the first circle child.</p></p></pre></td></tr></table> */
        public static final int name = 0x7f0100b4;
        /**
         * <p>Describes if and how the layouts begin rotating
or if that should happen at all. By default the first child stays in its original place but
layouts that rotate also exist.</p>
         */
        public static final int isRotating = 0x7f0100b5;
        /** <p>Must be a float value, such as "<code>1.2</code>".
<p>The radius determines the distance of the items from the center of the
layout</p>
<p>Could be overwritten in the layout by using <code>CircleLayoutParams</code>
without affecting the rest of the children.</p></p></pre></td></tr></table> */
        public static final int radius = 0x7f0100b6;
        /** <p>Must be a integer value, such as "<code>100</code>".
<p>Speed of child rotation in milliseconds/child</p></p></pre></td></tr></table> */
        public static final int speed = 0x7f0100b7;
        /**
         * <p>Position of the first child view.
Could be overwritten in the layout by using <code>CircleLayoutParams</code>
without affecting the rest of the children.</p>
         */
        public static final int firstChildPosition = 0x7f0100b8;
    }
    public static final class id {
        public static final int East = 0x7f0e0026;
        public static final int North = 0x7f0e0027;
        public static final int South = 0x7f0e0028;
        public static final int West = 0x7f0e0029;
    }
    public static final class string {
        public static final int app_name = 0x7f070042;
    }
    public static final class styleable {
        /** <p>Attributes that can be used with a CircleImageView.
            <p>Includes the following attributes:</p>
            <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>
            <tr><td><code>{@link #CircleImageView_name com.quavifen.circlemenu:name}</code></td><td>Must be a string value, using '<code>\\;</code>' to escape characters such as
<ul>
  <li><code>'</code> as <code>\\'</code></li>
  <li><code>"</code> as <code>\\"</code> or as <code>&apos;</code></li>
  <li><code>\\</code> as <code>\\\\</code></li>
  <li><code>\n</code> as <code>%N</code></li>
  <li><code>\t</code> as <code>%T</code></li>
  <li><code>%</code> as <code>%%</code>
</ul>
<p>
<p>Example strings:</p>
<pre>
&lt;string name="good_example"&gt;This is a nice string&lt;/string&gt;
&lt;string name="escaping_example"&gt;Escape the at sign: \\@string&lt;/string&gt;
&lt;string name="formatting_example"&gt;%1$s has %2$s remaining&lt;/string&gt;
</pre></p>
<p>Will be used as the name of the first circle child.</p></p></pre></td></tr></table></td></tr>
            </table>
            @see #CircleImageView_name
         */
        public static final int[] CircleImageView = {
            0x7f0100b4
        };
        /**
          <p>This symbol is the offset where the {@link com.quavifen.circlemenu.R.attr#name}
          attribute's value can be found in the {@link #CircleImageView} array.
<p>


<p>Must be a string value, using '<code>\\;</code>' to escape characters such as
<ul>
  <li><code>'</code> as <code>\\'</code></li>
  <li><code>"</code> as <code>\\"</code> or as <code>&apos;</code></li>
  <li><code>\\</code> as <code>\\\\</code></li>
  <li><code>\n</code> as <code>%N</code></li>
  <li><code>\t</code> as <code>%T</code></li>
  <li><code>%</code> as <code>%%</code>
</ul>
<p>
<p>Example strings:</p>
<pre>
&lt;string name="good_example"&gt;This is a nice string&lt;/string&gt;
&lt;string name="escaping_example"&gt;Escape the at sign: \\@string&lt;/string&gt;
&lt;string name="formatting_example"&gt;%1$s has %2$s remaining&lt;/string&gt;
</pre>
<p>Will be used as the name of the first circle child.
<p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
<p>
           @attr name com.quavifen.circlemenu:name
         */
        public static final int CircleImageView_name = 0;
        /** Attributes that can be used with a CircleLayout.
            <p>Includes the following attributes:</p>
            <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>
            <tr><td><code>{@link #CircleLayout_isRotating com.quavifen.circlemenu:isRotating}</code></td><td>Describes if and how the layouts begin rotating
or if that should happen at all.</td></tr>
            <tr><td><code>{@link #CircleLayout_radius com.quavifen.circlemenu:radius}</code></td><td>The radius determines the distance of the items from the center of the
layout</td></tr>
            <tr><td><code>{@link #CircleLayout_speed com.quavifen.circlemenu:speed}</code></td><td>Speed of child rotation in milliseconds/child</td></tr>
            <tr><td><code>{@link #CircleLayout_firstChildPosition com.quavifen.circlemenu:firstChildPosition}</code></td><td>Position of the first child view.</td></tr>
            </table>
            @see #CircleLayout_isRotating
            @see #CircleLayout_radius
            @see #CircleLayout_speed
            @see #CircleLayout_firstChildPosition
         */
        public static final int[] CircleLayout = {
            0x7f0100b5,
            0x7f0100b6,
            0x7f0100b7,
            0x7f0100b8
        };
        /**
          <p>This symbol is the offset where the {@link com.quavifen.circlemenu.R.attr#firstChildPosition}
          attribute's value can be found in the {@link #CircleLayout} array.
<p>


<p>Position of the first child view.
Could be overwritten in the layout by using <code>CircleLayoutParams</code>
without affecting the rest of the children.
<p>The available values are the four cardinal directions which all triggers
a layout rotation.
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>North</code></td><td>0</td><td></td></tr>
<tr><td><code>East</code></td><td>1</td><td></td></tr>
<tr><td><code>South</code></td><td>2</td><td></td></tr>
<tr><td><code>West</code></td><td>3</td><td></td></tr>
</table>
@attr name com.quavifen.circlemenu:firstChildPosition
         */
        public static final int CircleLayout_firstChildPosition = 3;
        /**
          <p>This symbol is the offset where the {@link com.quavifen.circlemenu.R.attr#isRotating}
          attribute's value can be found in the {@link #CircleLayout} array.
<p>


<p>Describes if and how the layouts begin rotating
or if that should happen at all. By default the first child stays in its original place but
layouts that rotate also exist.
<p>
There are three possible values: <code>rotating</code>, <code>static</code> and <code>twosided</code>.
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>rotating</code></td><td>0</td><td>Every child rotates around the center</td></tr>
<tr><td><code>static</code></td><td>1</td><td>Only the first child stays in its place, everyone else
rotates around the circle</td></tr>
<tr><td><code>twosided</code></td><td>2</td><td>In this configuration every second children moves opposite direction</td></tr>
</table>
          @attr name com.quavifen.circlemenu:isRotating
         */
        public static final int CircleLayout_isRotating = 0;
        /**
          <p>This symbol is the offset where the {@link com.quavifen.circlemenu.R.attr#radius}
          attribute's value can be found in the {@link #CircleLayout} array.
<p>


<p>Must be a float value, such as "<code>1.2</code>".
<p>The radius determines the distance of the items from the center of the
layout
<p>Could be overwritten in the layout by using <code>CircleLayoutParams</code>
without affecting the rest of the children.
          @attr name com.quavifen.circlemenu:radius
         */
        public static final int CircleLayout_radius = 1;
        /**
          <p>This symbol is the offset where the {@link com.quavifen.circlemenu.R.attr#speed}
          attribute's value can be found in the {@link #CircleLayout} array.
<p>


<p>Must be a integer value, such as "<code>100</code>".
<p>Speed of child rotation in milliseconds/child


<p>Must be an integer value, such as "<code>100</code>".
          @attr name com.quavifen.circlemenu:speed
         */
        public static final int CircleLayout_speed = 2;
    }
}
