// Stand-in for Fragmentation's SupportActivity: the app's activities use it only as their AppCompat base.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
